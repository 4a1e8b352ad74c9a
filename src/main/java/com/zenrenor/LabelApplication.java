/*
 * Starts the Spring Boot application, which scans this package and its subpackages for components,
 * entities and repositories.
 */
package com.zenrenor;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class LabelApplication {
    public static void main(String[] args) {
        SpringApplication.run(LabelApplication.class, args);
    }
}

package com.zenrenor.label.controller;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * Runs the service on a random port over an in-memory database and calls it as the stand-in user.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "spring.datasource.url=jdbc:h2:mem:label")
public abstract class ApiTest {
    @Autowired
    private TestRestTemplate restTemplate;

    protected TestRestTemplate rest() {
        return restTemplate.withBasicAuth("admin", "admin123");
    }

    /** The rows of a page list. */
    protected List<Map> content(String url, Object... args) {
        return (List<Map>) rest().getForObject(url, Map.class, args).get("content");
    }

    /** The error message of a refused call, else the body of the answer. */
    protected String message(ResponseEntity<String> response) throws IOException {
        String body = response.getBody();
        return response.getStatusCode().is5xxServerError() ? new ObjectMapper().readTree(body).get("message").asText() : body;
    }

    protected String put(String url, Object body) throws IOException {
        return message(rest().exchange(url, HttpMethod.PUT, new HttpEntity<>(body), String.class));
    }
}

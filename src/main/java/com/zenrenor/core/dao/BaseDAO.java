/*
 * Common Spring Data JPA repository type; @NoRepositoryBean keeps Spring from creating a
 * repository bean for this interface itself.
 */
package com.zenrenor.core.dao;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.repository.NoRepositoryBean;

@NoRepositoryBean
public interface BaseDAO<T, ID> extends JpaRepository<T, ID> {
}

package com.zenrenor.core.service;

import java.util.List;

import org.springframework.data.domain.Example;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface BaseService<T, ID> {
    Page<T> findAll(Example<T> example, Pageable pageable);

    List<T> findAll(Example<T> example);

    /**
     * Returns null when there is no row with that id.
     */
    T findOne(ID id);

    T save(T entity);

    void delete(T entity);
}

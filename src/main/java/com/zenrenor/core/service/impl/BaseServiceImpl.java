/*
 * Generic service that forwards each call to a Spring Data repository supplied through setBaseDAO,
 * so a subclass must inject that repository before any other method is called.
 */
package com.zenrenor.core.service.impl;

import com.zenrenor.core.dao.BaseDAO;
import com.zenrenor.core.service.BaseService;

import java.util.List;

import org.springframework.data.domain.Example;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public abstract class BaseServiceImpl<T, ID> implements BaseService<T, ID> {
    private BaseDAO<T, ID> baseDAO;

    public void setBaseDAO(BaseDAO<T, ID> baseDAO) {
        this.baseDAO = baseDAO;
    }

    @Override
    public Page<T> findAll(Example<T> example, Pageable pageable) {
        return baseDAO.findAll(example, pageable);
    }

    @Override
    public List<T> findAll(Example<T> example) {
        // Matches rows on the probe's non-null properties, using whatever matcher the Example
        // carries.
        return baseDAO.findAll(example);
    }

    @Override
    public T findOne(ID id) {
        // findById gives an empty Optional for an unknown id, and orElse turns that into the null
        // the interface documents.
        return baseDAO.findById(id).orElse(null);
    }

    @Override
    public T save(T entity) {
        return baseDAO.save(entity);
    }

    @Override
    public void delete(T entity) {
        baseDAO.delete(entity);
    }
}

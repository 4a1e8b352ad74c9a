/*
 * Data access for Task entities with Long ids, adding two list lookups: one by a full code, one by
 * a from/to pair of codes.
 */
package com.zenrenor.label.dao;

import com.zenrenor.core.dao.BaseDAO;
import com.zenrenor.label.entity.Task;

import java.util.List;

public interface TaskDAO extends BaseDAO<Task, Long> {
    List<Task> findByFullCode(String fullCode);

    List<Task> findByFullCodeBetween(String codeFrom, String codeTo);
}

/*
 * Task service contract: base operations plus task lookups by full code, either exact or by range.
 */
package com.zenrenor.label.service;

import com.zenrenor.core.service.BaseService;
import com.zenrenor.label.entity.Task;

import java.util.List;

public interface TaskService extends BaseService<Task, Long> {
    List<Task> findAll(String codeFrom, String codeTo);

    List<Task> findByFullCode(String fullCode);
}

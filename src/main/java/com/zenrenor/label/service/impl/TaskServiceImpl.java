/*
 * Stores tasks through TaskDAO, which the setter also registers as the base DAO. It adds range and
 * exact lookups on the full code, each passed straight to a derived query.
 */
package com.zenrenor.label.service.impl;

import com.zenrenor.core.service.impl.BaseServiceImpl;
import com.zenrenor.label.dao.TaskDAO;
import com.zenrenor.label.entity.Task;
import com.zenrenor.label.service.TaskService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TaskServiceImpl extends BaseServiceImpl<Task, Long> implements TaskService {
    private TaskDAO taskDAO;

    @Autowired
    public void setTaskDAO(TaskDAO taskDAO) {
        this.taskDAO = taskDAO;
        super.setBaseDAO(taskDAO);
    }


    /**
     * Delegates to findByFullCodeBetween, which in Spring Data includes both bounds and compares
     * the strings in database order.
     */
    @Override
    public List<Task> findAll(String codeFrom, String codeTo) {
        return taskDAO.findByFullCodeBetween(codeFrom, codeTo);
    }

    /**
     * Returns a list because several tasks may share one full code.
     */
    @Override
    public List<Task> findByFullCode(String fullCode) {
        return taskDAO.findByFullCode(fullCode);
    }

}

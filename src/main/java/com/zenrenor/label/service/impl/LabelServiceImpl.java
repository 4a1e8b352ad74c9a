/*
 * Stores labels through LabelDAO and removes a label's tasks when the label is deleted. The setter
 * hands the same DAO to BaseServiceImpl, so the inherited generic operations and these methods
 * share one repository. Add and update both call save. Delete removes the label and then every
 * task with its labelId.
 */
package com.zenrenor.label.service.impl;

import com.zenrenor.core.service.impl.BaseServiceImpl;
import com.zenrenor.label.dao.LabelDAO;
import com.zenrenor.label.dao.TaskDAO;
import com.zenrenor.label.dao.TemplateDAO;
import com.zenrenor.label.entity.Label;
import com.zenrenor.label.entity.Task;
import com.zenrenor.label.service.LabelService;

import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Example;
import org.springframework.data.domain.ExampleMatcher;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class LabelServiceImpl extends BaseServiceImpl<Label, Long> implements LabelService {
    private LabelDAO labelDAO;
    @Autowired
    private TemplateDAO templateDAO;
    @Autowired
    private TaskDAO taskDAO;

    /**
     * Uses setter injection because the DAO must also be registered as the base DAO, or the
     * inherited operations would have no repository.
     */
    @Autowired
    public void setLabelDAO(LabelDAO labelDAO) {
        this.labelDAO = labelDAO;
        super.setBaseDAO(labelDAO);
    }


    /**
     * rollbackFor Exception also rolls back on checked exceptions. Spring's default rolls back
     * only on unchecked ones.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void addLabel(Label label) throws Exception {
        labelDAO.save(label);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateLabel(Label label) throws Exception {
        labelDAO.save(label);
    }

    private int findLastChar(String string) {
        for (int i = string.length() - 1; i >= 0; i--) {
            char chars = string.charAt(i);
            if ('A' <= chars && chars <= 'z') {
                return i;
            }
        }
        return -1;
    }

    private String createZero(int length) {
        String string = "";
        for (int i = 0; i < length; i++) {
            string += Integer.toString(0);
        }
        return string;
    }

    /**
     * Runs in one transaction, so the label delete and the task deletes commit or roll back
     * together. The label is deleted before the id check, so it is removed even when the method
     * returns early.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteLabel(Label label) {
        labelDAO.delete(label);

        // Probe with only labelId set. The default matcher ignores null fields, so this matches
        // every task of the label. A label without an id has no tasks, and a probe with no field
        // set would match every task.
        if (Objects.isNull(label.getLabelId())) {
            return;
        }
        Task task = new Task();
        task.setLabelId(label.getLabelId());
        ExampleMatcher matcher = ExampleMatcher.matching();
        Example<Task> example = Example.of(task, matcher);
        // Loads the matching tasks and deletes them as entities in one deleteAll call. An empty
        // list deletes nothing.
        List<Task> taskList = taskDAO.findAll(example);
        taskDAO.deleteAll(taskList);
    }
}

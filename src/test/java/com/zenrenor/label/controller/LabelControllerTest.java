/*
 * Checks the label endpoints over HTTP as the signed-in user: create, lookup by partial batch and
 * by id, refusal of an unchanged update, and deletion that takes the label's tasks with it. Each
 * test uses its own batch names, so rows that other tests leave in the shared in-memory database
 * do not change the counts.
 */
package com.zenrenor.label.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.zenrenor.label.entity.Label;
import com.zenrenor.label.entity.Task;
import com.zenrenor.label.service.LabelService;
import com.zenrenor.label.service.TaskService;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class LabelControllerTest extends ApiTest {
    @Autowired
    private LabelService labelService;
    @Autowired
    private TaskService taskService;

    /**
     * Posts a label, finds it again by its unique batch to learn the generated id, and loads the
     * stored row through the service rather than from the HTTP answer.
     */
    private Label create(String batch) {
        Label label = Label.builder().itemCode("ITEM").batch(batch).status(2).build();
        assertEquals("success", rest().postForObject("/api/label/label", label, String.class));
        List<Map> content = content("/api/label/label?batch={b}", batch);
        assertEquals(1, content.size());
        return labelService.findOne(((Number) content.get(0).get("labelId")).longValue());
    }

    @Test
    public void createFindsByContainingAndById() throws Exception {
        Label label = create("LC-batch-7");
        // The status 2 sent on create is stored as 0, and the creator is the signed-in user with
        // id 1.
        assertEquals(Long.valueOf(1), label.getCreateUserId());
        assertEquals(Integer.valueOf(0), label.getStatus());
        // A part of the batch is enough to find the label.
        assertEquals(1, content("/api/label/label?batch=batch-7").size());

        assertEquals("LC-batch-7", rest().getForObject("/api/label/label/" + label.getLabelId(), Label.class).getBatch());
        // An unknown id is answered with a server error, whose message field message() reads out.
        assertEquals("该标签不存在！", message(rest().getForEntity("/api/label/label/999999", String.class)));
    }

    @Test
    public void updateRefusesUnchanged() throws Exception {
        Label label = create("LU-batch");
        // Sending the label back exactly as loaded counts as no change and is refused.
        assertEquals("未做任何修改", put("/api/label/label", label));
        label.setCardNumber("C-1");
        assertEquals("success", put("/api/label/label", label));
        assertEquals("C-1", labelService.findOne(label.getLabelId()).getCardNumber());
    }

    @Test
    public void deleteRemovesItsTasksOnly() {
        Label label = create("LD-batch-1");
        Label other = create("LD-batch-2");
        Task task = taskService.save(Task.builder().fullCode("LD-1").labelId(label.getLabelId()).build());
        Task otherTask = taskService.save(Task.builder().fullCode("LD-2").labelId(other.getLabelId()).build());

        // Only the deleted label's own task goes with it; the other label and its task must stay.
        rest().delete("/api/label/label/" + label.getLabelId());
        assertNull(labelService.findOne(label.getLabelId()));
        assertNull(taskService.findOne(task.getTaskId()));
        assertNotNull(labelService.findOne(other.getLabelId()));
        assertNotNull(taskService.findOne(otherTask.getTaskId()));

        // Deleting with a batch that matches no label must leave the other label's task alone.
        labelService.deleteLabel(Label.builder().batch("LD-batch-3").build());
        assertNotNull(taskService.findOne(otherTask.getTaskId()));
    }
}

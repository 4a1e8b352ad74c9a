/*
 * Checks task lookup by full code, which returns the Base64 image of the template behind the
 * task's label, and the service's range query over full codes. Each task is built from a template
 * made through the template API, a label pointing at that template and a task pointing at the
 * label.
 */
package com.zenrenor.label.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zenrenor.label.entity.Label;
import com.zenrenor.label.entity.Task;
import com.zenrenor.label.service.LabelService;
import com.zenrenor.label.service.TaskService;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Base64Utils;

public class TaskControllerTest extends ApiTest {
    @Autowired
    private TaskService taskService;
    @Autowired
    private LabelService labelService;

    /**
     * withImage uploads the bytes of "jpeg" as the template's image, so the lookup has an image to
     * return.
     */
    private void task(String fullCode, String itemCode, boolean withImage) throws Exception {
        Long templateId = TemplateControllerTest.create(this, itemCode).getTemplateId();
        if (withImage) {
            TemplateControllerTest.upload(this, templateId, "image", "t.jpg", "jpeg".getBytes());
        }
        Label label = labelService.save(Label.builder().itemCode(itemCode).templateId(templateId).build());
        taskService.save(Task.builder().fullCode(fullCode).labelId(label.getLabelId()).build());
    }

    @Test
    public void findByFullCodeGivesTheTemplateImage() throws Exception {
        task("TK-0001", "TK-ITEM-1", true);
        task("TK-0002", "TK-ITEM-2", false);
        Map image = rest().getForObject("/api/label/task/findByFullCode?fullCode=TK-0001", Map.class);
        assertEquals(Base64Utils.encodeToString("jpeg".getBytes()), image.get("imageFile"));
        Map noImage = rest().getForObject("/api/label/task/findByFullCode?fullCode=TK-0002", Map.class);
        // Without an image the answer still holds exactly one entry, whose value is null.
        assertEquals(1, noImage.size());
        assertNull(noImage.get("imageFile"));
        // An unknown full code gives the same error message as a missing label.
        assertEquals("该标签不存在！", message(rest().getForEntity("/api/label/task/findByFullCode?fullCode=TK-9", String.class)));

        List<Map> content = content("/api/label/task?fullCode=TK-0002");
        assertEquals(1, content.size());
    }

    @Test
    public void findAllGivesTheCodeRange() {
        for (String code : new String[] {"TR-01", "TR-02", "TR-03", "TR-04"}) {
            taskService.save(Task.builder().fullCode(code).build());
        }
        // Both ends of the range are included: TR-02 to TR-03 yields those two and neither TR-01
        // nor TR-04; sorting keeps the check from relying on the query's order.
        List<String> codes = taskService.findAll("TR-02", "TR-03").stream().map(Task::getFullCode).sorted().collect(Collectors.toList());
        assertEquals(Arrays.asList("TR-02", "TR-03"), codes);
    }
}

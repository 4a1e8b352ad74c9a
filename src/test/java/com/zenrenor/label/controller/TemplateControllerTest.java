/*
 * Checks the template endpoints: creation with the signed-in user as owner and a unique item code,
 * lookups by id and by partial and exact item code, refusal of an unchanged update, file upload by
 * type, download, and deletion together with its files. The static helpers create and upload are
 * shared with TaskControllerTest, which passes itself as the ApiTest to call through.
 */
package com.zenrenor.label.controller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zenrenor.core.service.FileService;
import com.zenrenor.label.entity.Template;
import com.zenrenor.label.service.TemplateService;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.ResponseEntity;
import org.springframework.util.Base64Utils;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class TemplateControllerTest extends ApiTest {
    @Autowired
    private TemplateService templateService;
    @Autowired
    private FileService fileService;

    /**
     * Returns the template as the server answers it, so the caller gets the generated id and the
     * owner fields.
     */
    static Template create(ApiTest test, String itemCode) {
        return test.rest().postForObject("/api/label/template", Template.builder().itemCode(itemCode).build(), Template.class);
    }

    /**
     * Builds a multipart form of templateId, type and the file; the anonymous ByteArrayResource
     * supplies a filename, which a file part needs and which the upload check reads.
     */
    static ResponseEntity<String> upload(ApiTest test, Long templateId, String type, String fileName, byte[] bytes) {
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("templateId", String.valueOf(templateId));
        form.add("type", type);
        form.add("file", new ByteArrayResource(bytes) {
            @Override
            public String getFilename() {
                return fileName;
            }
        });
        return test.rest().postForEntity("/api/label/template/updateFile", form, String.class);
    }

    @Test
    public void createRefusesSameItemCodeAndFinds() throws Exception {
        Template template = create(this, "TC-ITEM-1");
        // The owner's name and id come from the sign-in, not from the body.
        assertEquals("admin", template.getUserName());
        assertEquals(Long.valueOf(1), template.getUserId());
        ResponseEntity<String> again = rest().postForEntity("/api/label/template", Template.builder().itemCode("TC-ITEM-1").build(), String.class);
        // A second template with the same item code is refused with an error message.
        assertEquals("该物料编号已存在！", message(again));

        // Partial match: TC-ITEM finds TC-ITEM-1 and none of the item codes the other tests
        // create.
        List<Map> content = content("/api/label/template?itemCode=TC-ITEM");
        assertEquals(1, content.size());
        assertEquals(template, rest().getForObject("/api/label/template/" + template.getTemplateId(), Template.class));
        assertEquals(1, rest().getForObject("/api/label/template/code/TC-ITEM", Template[].class).length);
        // exist takes the exact item code and returns the matching template.
        assertEquals(template, rest().getForObject("/api/label/template/exist?itemCode=TC-ITEM-1", Template.class));
    }

    @Test
    public void updateRefusesUnchanged() throws Exception {
        Template template = create(this, "TU-ITEM");
        // Resending the template unchanged is refused, with a message worded unlike the label and
        // printer ones.
        assertEquals("数据未做修改", put("/api/label/template", template));
        template.setTemplateName("renamed");
        // The answer is not checked here; reloading the row shows the rename took effect.
        put("/api/label/template", template);
        assertEquals("renamed", templateService.findOne(template.getTemplateId()).getTemplateName());
    }

    @Test
    public void uploadDownloadAndDelete() throws Exception {
        Long templateId = create(this, "TF-ITEM").getTemplateId();
        byte[] pdf = "%PDF-1.4 label".getBytes();
        // The same PDF bytes are refused as t.png and accepted as t.pdf, so the check for type
        // template goes by the file name's extension.
        assertEquals("文件类型不支持！", message(upload(this, templateId, "template", "t.png", pdf)));
        assertEquals("success", message(upload(this, templateId, "template", "t.pdf", pdf)));
        byte[] png = {(byte) 0x89, 'P', 'N', 'G'};
        // An accepted image is answered with its Base64 text, while the same bytes named t.gif are
        // refused.
        assertEquals(Base64Utils.encodeToString(png), message(upload(this, templateId, "image", "t.png", png)));
        assertEquals("文件类型不支持！", message(upload(this, templateId, "image", "t.gif", png)));

        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("templateId", String.valueOf(templateId));
        // Download takes templateId as a form field and returns the PDF bytes exactly as uploaded.
        assertArrayEquals(pdf, rest().postForObject("/api/label/template/download", form, byte[].class));

        // The template is read before deletion to learn its two file ids.
        Template template = templateService.findOne(templateId);
        rest().delete("/api/label/template/" + templateId);
        assertNull(templateService.findOne(templateId));
        // Deleting the template also removes both files it pointed to.
        assertNull(fileService.findOne(template.getTemplateFileId()));
        assertNull(fileService.findOne(template.getImageFileId()));
    }
}

/*
 * Template service contract: base operations, lookup by item code, saving a template's layout or
 * image as a file record, and deletion.
 */
package com.zenrenor.label.service;

import com.zenrenor.core.service.BaseService;
import com.zenrenor.label.entity.Template;

public interface TemplateService extends BaseService<Template, Long> {
    Template findByItemCode(String itemCode);

    void updateTemplate(Template template, String templateName, String templateFile);

    String updateImage(Template template, String imageName, String imageFile);

    void deleteTemplate(Template template);
}

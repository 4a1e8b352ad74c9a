package com.zenrenor.label.service;

import com.zenrenor.core.service.BaseService;
import com.zenrenor.label.entity.Template;

public interface TemplateService extends BaseService<Template, Long> {
    Template findByItemCode(String itemCode);

    /**
     * Each call saves a new file record and points the template at it.
     */
    void updateTemplate(Template template, String fileName, String base64);

    String updateImage(Template template, String name, String value);

    void deleteTemplate(Template template);
}

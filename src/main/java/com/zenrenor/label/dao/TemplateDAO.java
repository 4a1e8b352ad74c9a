/*
 * Data access for Template entities with Long ids, adding a single-result lookup by item code.
 */
package com.zenrenor.label.dao;

import com.zenrenor.core.dao.BaseDAO;
import com.zenrenor.label.entity.Template;

public interface TemplateDAO extends BaseDAO<Template, Long> {
    Template findByItemCode(String itemCode);
}

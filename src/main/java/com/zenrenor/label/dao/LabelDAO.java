/*
 * Data access for Label entities with Long ids, adding nothing beyond BaseDAO.
 */
package com.zenrenor.label.dao;

import com.zenrenor.core.dao.BaseDAO;
import com.zenrenor.label.entity.Label;

public interface LabelDAO extends BaseDAO<Label, Long> {
}

/*
 * Data access for Printer entities with Long ids, adding nothing beyond BaseDAO.
 */
package com.zenrenor.label.dao;

import com.zenrenor.core.dao.BaseDAO;
import com.zenrenor.label.entity.Printer;

public interface PrinterDAO extends BaseDAO<Printer, Long> {
}

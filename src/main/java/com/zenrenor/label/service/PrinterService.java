/*
 * Printer service contract with nothing beyond the generic Long-keyed base operations.
 */
package com.zenrenor.label.service;

import com.zenrenor.core.service.BaseService;
import com.zenrenor.label.entity.Printer;

public interface PrinterService extends BaseService<Printer, Long> {
}

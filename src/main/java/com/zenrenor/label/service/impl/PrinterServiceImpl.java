/*
 * Stores printers through the generic base operations only. The setter registers PrinterDAO as the
 * base DAO those operations use.
 */
package com.zenrenor.label.service.impl;

import com.zenrenor.core.service.impl.BaseServiceImpl;
import com.zenrenor.label.dao.PrinterDAO;
import com.zenrenor.label.entity.Printer;
import com.zenrenor.label.service.PrinterService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PrinterServiceImpl extends BaseServiceImpl<Printer, Long> implements PrinterService {
    private PrinterDAO printerDAO;

    /**
     * Without this call to setBaseDAO, the inherited operations would have no repository to use.
     */
    @Autowired
    public void setPrinterDAO(PrinterDAO printerDAO) {
        this.printerDAO = printerDAO;
        super.setBaseDAO(printerDAO);
    }

}

/*
 * Checks that the printer endpoints act only on the signed-in user's printers when listing,
 * paging, updating and deleting. Printers of another user are written straight through the
 * service, past the controller.
 */
package com.zenrenor.label.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenrenor.label.entity.Printer;
import com.zenrenor.label.service.PrinterService;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;

public class PrinterControllerTest extends ApiTest {
    @Autowired
    private PrinterService printerService;

    @Test
    public void listsOnlyTheUsersPrinters() {
        // The body names user 7, yet the list below expects the saved printer to belong to user 1,
        // so the owner comes from the sign-in.
        assertEquals("success", rest().postForObject("/api/label/printer", Printer.builder().printerName("PL").userId(7L).build(), String.class));
        printerService.save(Printer.builder().printerName("PL").userId(2L).build());

        // Of the two printers named PL, only the signed-in user's one is listed, and it has its
        // creation time filled in.
        List<Printer> list = Arrays.asList(rest().getForObject("/api/label/printer/list?printerName=PL", Printer[].class));
        assertEquals(1, list.size());
        assertEquals(Long.valueOf(1), list.get(0).getUserId());
        assertNotNull(list.get(0).getCreateTime());
        List<Map> content = content("/api/label/printer?printerName=PL");
        assertEquals(1, content.size());
        // Jackson reads JSON numbers into a Map as Integer, hence the comparison with Integer
        // rather than Long.
        assertTrue(content.stream().allMatch(printer -> Integer.valueOf(1).equals(printer.get("userId"))));
    }

    @Test
    public void updateRefusesUnchangedAndDeletes() throws Exception {
        rest().postForObject("/api/label/printer", Printer.builder().printerName("PU").build(), String.class);
        Printer printer = rest().getForObject("/api/label/printer/list?printerName=PU", Printer[].class)[0];
        // The printer as just read counts as unchanged and is refused.
        assertEquals("未做任何修改", put("/api/label/printer", printer));
        printer.setPrinterName("PU-2");
        assertEquals("success", put("/api/label/printer", printer));
        assertEquals("PU-2", printerService.findOne(printer.getPrinterId()).getPrinterName());

        rest().delete("/api/label/printer/" + printer.getPrinterId());
        assertNull(printerService.findOne(printer.getPrinterId()));
    }

    @Test
    public void leavesOtherUsersPrinters() throws Exception {
        Printer printer = printerService.save(Printer.builder().printerName("PO").userId(2L).build());
        // Claiming user 1 in the body does not let the caller rename another user's printer.
        assertEquals("数据有误", put("/api/label/printer", Printer.builder().printerId(printer.getPrinterId()).printerName("PO-2").userId(1L).build()));
        // exchange is used instead of delete so the error body can be read.
        assertEquals("数据有误", message(rest().exchange("/api/label/printer/" + printer.getPrinterId(), HttpMethod.DELETE, null, String.class)));
        // The stored row must still equal the one saved before both refused calls.
        assertEquals(printer, printerService.findOne(printer.getPrinterId()));
    }
}

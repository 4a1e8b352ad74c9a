/*
 * Exposes REST endpoints for printers kept per user: a paged listing, an unpaged list of the
 * caller's printers, and create, update and delete through PrinterService. Create stamps the
 * current user's id and the creation time. Update and delete first load the stored printer and
 * reject it unless its user id equals the caller's. Lookups use exact-match query by example, so
 * only the non-null properties of the bound printer act as filters.
 */
package com.zenrenor.label.controller;

import com.zenrenor.core.config.web.BusinessException;
import com.zenrenor.core.controller.BaseController;
import com.zenrenor.label.entity.Printer;
import com.zenrenor.label.service.PrinterService;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Example;
import org.springframework.data.domain.ExampleMatcher;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/label/printer")
public class PrinterController extends BaseController {

    @Autowired
    private PrinterService printerService;

    @GetMapping
    public Page findAll(@RequestParam(value = "page", defaultValue = "0") Integer page, @RequestParam(value = "size", defaultValue = "10")
            Integer size, Printer printer) {
        // This uses the same 1-based paging as the other listings: page 0 and page 1 both give the
        // first page, and page 2 gives index 1.
        if (!Objects.equals(page, 0)) {
            page = page - 1;
        }
        Pageable pageable = PageRequest.of(page, size, new Sort(Sort.Direction.DESC, "printerId"));
        // With the default matcher, every non-null probe property must equal the stored value
        // exactly, strings included.
        ExampleMatcher matcher = ExampleMatcher.matching();
        Example<Printer> example = Example.of(printer, matcher);
        printer.setUserId(getUserInfo().getUserId());
        Page<Printer> pages = printerService.findAll(example, pageable);
        return pages;
    }

    @GetMapping("/list")
    public List<Printer> findAll(Printer printer) {

        // The user id is set before the Example is built, which limits the unpaged list to the
        // logged-in user's printers, whatever userId the query string carried.
        printer.setUserId(getUserInfo().getUserId());
        ExampleMatcher matcher = ExampleMatcher.matching();
        Example<Printer> example = Example.of(printer, matcher);
        List<Printer> list = printerService.findAll(example);
        return list;
    }

    @PostMapping
    public String insert(@RequestBody Printer printer){
        //获取当前用户，将userId插入到打印机
        printer.setUserId(getUserInfo().getUserId());
        printer.setCreateTime(new Date());
        printerService.save(printer);
        return "success";
    }

    @PutMapping
    String update(@RequestBody Printer printer) throws Exception {
        Printer printer1 = printerService.findOne(printer.getPrinterId());
        Objects.requireNonNull(printer1, "数据有误");
        // This is the ownership check: a printer belonging to another user is refused with the
        // same message as a missing one.
        if (!Objects.equals(printer1.getUserId(), getUserInfo().getUserId())) {
            throw new BusinessException("数据有误");
        }
        // The stored owner is copied onto the request before the equality test, so a body without
        // userId still compares equal when nothing else changed, and the saved row keeps its
        // owner.
        printer.setUserId(printer1.getUserId());
        if(printer1.equals(printer)){
            throw new BusinessException("未做任何修改");
        }
        printerService.save(printer);
        return "success";
    }

    @DeleteMapping("/{printerId}")
    public String delete(@PathVariable("printerId")Long printerId) throws BusinessException {
        Objects.requireNonNull(printerId, "数据有误");
        Printer printer = printerService.findOne(printerId);
        Objects.requireNonNull(printer, "数据有误");
        // Only the owning user may delete; anyone else gets BusinessException before anything is
        // removed.
        if (!Objects.equals(printer.getUserId(), getUserInfo().getUserId())) {
            throw new BusinessException("数据有误");
        }
        printerService.delete(printer);
        return "success";
    }
}

/*
 * Serves REST endpoints for labels: a paged, filtered listing, lookup by id, and create, update
 * and delete, each handing the work to LabelService. Create and update both force the status to
 * UNPRINT. The creator id comes from the logged-in user on create and from the stored record on
 * update. A missing id or record surfaces as a NullPointerException carrying the given message,
 * while an update that changes nothing raises BusinessException.
 */
package com.zenrenor.label.controller;

import com.zenrenor.core.config.web.BusinessException;
import com.zenrenor.core.controller.BaseController;
import com.zenrenor.label.entity.Label;
import com.zenrenor.label.service.LabelService;
import com.zenrenor.label.service.TemplateService;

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
@RequestMapping("/api/label/label")
public class LabelController extends BaseController {

    @Autowired
    private LabelService labelService;

    @Autowired
    private TemplateService templateService;

    @GetMapping
    public Page findAll(@RequestParam(value = "page", defaultValue = "0") Integer page, @RequestParam(value = "size", defaultValue = "10")
            Integer size, Label label) {
        // Page numbers are treated as 1-based, but 0 is also accepted: page=3 becomes index 2,
        // while both 0 and 1 map to index 0, the first page.
        if (!Objects.equals(page, 0)) {
            page = page - 1;
        }
        Pageable pageable = PageRequest.of(page, size, new Sort(Sort.Direction.DESC, "labelId"));
        // String properties bound from the query onto the label probe match as substrings, so a
        // value of abc finds stored values such as xabcx; null properties are ignored.
        ExampleMatcher matcher = ExampleMatcher.matching().withStringMatcher(ExampleMatcher.StringMatcher.CONTAINING);
        Example<Label> example = Example.of(label, matcher);
        Page<Label> pages = labelService.findAll(example, pageable);
        return pages;
    }

    @GetMapping("/{labelId}")
    public Label findOne(@PathVariable("labelId") Long labelId) {
        Objects.requireNonNull(labelId, "ID不能为空！");
        Label label = labelService.findOne(labelId);
        Objects.requireNonNull(label, "该标签不存在！");
        return label;
    }

    @PostMapping
    public String insert(@RequestBody Label label) throws Exception{
        label.setCreateUserId(getUserInfo().getUserId());
        label.setStatus(Label.Status.UNPRINT);
        labelService.addLabel(label);
        return "success";
    }

    @PutMapping
    String update(@RequestBody Label label) throws Exception {
        Label label1 = labelService.findOne(label.getLabelId());
        Objects.requireNonNull(label1, "数据有误");
        // Label.equals decides whether the request changes anything, and the stored record is
        // compared before any server-side fields are set on the incoming label.
        if(label1.equals(label)){
            throw new BusinessException("未做任何修改");
        }
        // The creator id is taken from the stored row, so any value sent in the body is discarded,
        // and every accepted edit sends the label back to UNPRINT.
        label.setCreateUserId(label1.getCreateUserId());
        label.setStatus(Label.Status.UNPRINT);
        labelService.updateLabel(label);
        return "success";
    }

    @DeleteMapping("/{labelId}")
    public String delete(@PathVariable("labelId")Long labelId){
        Objects.requireNonNull(labelId, "数据有误");
        // The entity is loaded first so an unknown id fails with a message before reaching the
        // service; deleteLabel receives the loaded entity, not the id.
        Label label = labelService.findOne(labelId);
        Objects.requireNonNull(label, "数据有误");
        labelService.deleteLabel(label);
        return "success";
    }
}

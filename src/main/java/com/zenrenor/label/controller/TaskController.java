/*
 * Provides the paged task listing and a lookup that turns a label's full code into its template
 * image. findByFullCode walks a chain of lookups, from task to label to template to file. It fails
 * with a message at the first missing id or record. On success it returns a single-entry map whose
 * imageFile value is the stored file content or null.
 */
package com.zenrenor.label.controller;

import com.zenrenor.core.config.web.BusinessException;
import com.zenrenor.core.controller.BaseController;
import com.zenrenor.core.entity.File;
import com.zenrenor.core.service.FileService;
import com.zenrenor.label.entity.Label;
import com.zenrenor.label.entity.Task;
import com.zenrenor.label.entity.Template;
import com.zenrenor.label.service.LabelService;
import com.zenrenor.label.service.PrinterService;
import com.zenrenor.label.service.TaskService;
import com.zenrenor.label.service.TemplateService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Example;
import org.springframework.data.domain.ExampleMatcher;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/label/task")
public class TaskController extends BaseController {
    @Autowired
    private TaskService taskService;

    @Autowired
    private LabelService labelService;

    @Autowired
    private PrinterService printerService;

    @Autowired
    private TemplateService templateService;

    @Autowired
    private FileService fileService;

    @GetMapping
    public Page findAll(@RequestParam(value = "page", defaultValue = "0") Integer page, @RequestParam(value = "size", defaultValue = "10")
            Integer size, Task task){
        // Page numbers are 1-based with 0 also allowed: page=1 and page=0 both read index 0, and
        // page=5 reads index 4.
        if(!Objects.equals(page, 0)){
            page = page - 1;
        }
        Pageable pageable = PageRequest.of(page, size, new Sort(Sort.Direction.DESC, "taskId"));
        // Tasks are matched exactly on their non-null properties, with no substring search, unlike
        // the label and template listings.
        ExampleMatcher matcher = ExampleMatcher.matching();
        Example<Task> example = Example.of(task, matcher);
        Page<Task> pages = taskService.findAll(example, pageable);
        return pages;
    }


    @GetMapping("/findByFullCode")
    public Map<String, String> findByFullCode(String fullCode) throws Exception{
        //根据标签编码获得任务列表并检查
        Objects.requireNonNull(fullCode, "标签编码不能为空！");
        Map<String, String> map = new HashMap<>();

        List<Task> taskList = taskService.findByFullCode(fullCode); //任务列表
        if(ObjectUtils.isEmpty(taskList)){  //判断数据库是否有该标签
            throw new BusinessException("该标签不存在！");
        }
        // Only the first task found for the code is used; any further tasks sharing the same full
        // code are ignored.
        Task task = taskList.get(0);
        //根据任务获取标签信息
        Long labelId = task.getLabelId();
        Objects.requireNonNull(labelId, "标签数据有误！");
        Label label = labelService.findOne(labelId);
        Objects.requireNonNull(label, "该标签不存在！");
        //通过模版id获得模版信息
        Long templateId = label.getTemplateId();  //templateId
        Objects.requireNonNull(templateId, "模版数据有误！");
        Template template = templateService.findOne(templateId);  //模版信息
        Objects.requireNonNull(template, "不存在该模版！");
        //通过图片id 获得文件
        Long imageFileId= template.getImageFileId();
        // A template without an image is not an error: the imageFile key is still put with a null
        // value, so every successful response contains that key.
        if(Objects.isNull(imageFileId)){
            map.put("imageFile", null);
        }else {
            // An image id that points to no stored file is treated as a missing upload and fails
            // with a NullPointerException carrying that message.
            File file = fileService.findOne(imageFileId);
            Objects.requireNonNull(file, "您未上传模版图片！");
            //base64位字符串文件
            map.put("imageFile", file.getFileValue());
        }
        return map;

    }
}

/*
 * Manages label templates over REST: paged search, lookup by id or item code, create and update,
 * upload of a PDF template file or an image, download of the template file, and delete. On create,
 * the item code acts as a unique key, checked through findByItemCode before saving. Uploaded bytes
 * are Base64-encoded before being handed to TemplateService, and download decodes the stored file
 * value back to bytes, so file values are kept as Base64 text. Create and update stamp the
 * logged-in user's name and id on the template.
 */
package com.zenrenor.label.controller;

import com.zenrenor.core.config.shiro.UserInfo;
import com.zenrenor.core.config.web.BusinessException;
import com.zenrenor.core.controller.BaseController;
import com.zenrenor.core.entity.File;
import com.zenrenor.core.service.FileService;
import com.zenrenor.label.entity.Template;
import com.zenrenor.label.service.TemplateService;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Example;
import org.springframework.data.domain.ExampleMatcher;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.http.ContentDisposition;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.Base64Utils;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/api/label/template")
public class TemplateController extends BaseController {

    @Autowired
    private TemplateService templateService;

    @Autowired
    private FileService fileService;

    @GetMapping
    public Page<Template> getAll (@RequestParam(value = "page", defaultValue = "0") Integer page, @RequestParam(value = "size", defaultValue = "10")
                                  Integer size, Template template){
        // Paging is 1-based with 0 also accepted: page=4 becomes index 3, and page 0 or 1 gives
        // the first page.
        if(!Objects.equals(page, 0)){
            page = page-1;
        }
        Pageable pageable = PageRequest.of(page, size, new Sort(Sort.Direction.DESC, "templateId"));
        // String properties match as substrings, so a template name given as abc finds any stored
        // name containing abc.
        ExampleMatcher matcher = ExampleMatcher.matching().withStringMatcher(ExampleMatcher.StringMatcher.CONTAINING);
        Example<Template> example = Example.of(template, matcher);
        Page<Template> pages = templateService.findAll(example, pageable);
        return pages;
    }

    @GetMapping("/{templateId}")
    public Template findOne(@PathVariable("templateId")Long templateId){
        Objects.requireNonNull(templateId, "模版ID不能为空！");
        Template template = templateService.findOne(templateId);
        Objects.requireNonNull(template, "该模版不存在！");
        return template;
    }


    @GetMapping("/code/{itemCode}")
    public List<Template> findList(@PathVariable("itemCode") String itemCode){
        Objects.requireNonNull(itemCode, "数据有误");
        ExampleMatcher matcher = ExampleMatcher.matching().withStringMatcher(ExampleMatcher.StringMatcher.CONTAINING);
        // The probe carries only the item code, and with CONTAINING matching a code of A1 also
        // returns templates coded XA1 or A12.
        Template template = new Template();
        template.setItemCode(itemCode);
        Example<Template> example = Example.of(template, matcher);  //匹配物料编码
        List<Template> list = templateService.findAll(example);

        return list;
    }

    @GetMapping("/exist")
    public Template findByItemCode(@NotBlank(message = "物料编码为空！") String itemCode){
        // The insert endpoint calls this method directly and treats a non-null result as a
        // duplicate item code.
        Template template = templateService.findByItemCode(itemCode);
        return template;
    }

    @PostMapping
    public Template insert(@RequestBody Template template) throws BusinessException{

        UserInfo userInfo = getUserInfo();

        //判断模版是否存在
        Template temp = findByItemCode(template.getItemCode());

        // Item codes must be unique: an existing template with the same code blocks the insert.
        if(Objects.nonNull(temp)){
            throw new BusinessException("该物料编号已存在！");
        }
        //不存在则添加，并记录创建人和创建时间
        template.setCreateTime(new Date());
        // The creation time and the creator's name and id come from the server, replacing anything
        // sent in the body.
        template.setUserName(userInfo.getUserName());
        template.setUserId(userInfo.getUserId());
        return templateService.save(template);

    }

    @PutMapping
    public Template update(@RequestBody  Template template) throws BusinessException{
        Template template1 = templateService.findOne(template.getTemplateId());
        Objects.requireNonNull(template1, "数据错误");
        UserInfo userInfo = getUserInfo();

        // The stored template is compared with the request body before the user fields are
        // overwritten, so an identical body is rejected as unchanged.
        if(template1.equals(template)){
            throw new BusinessException("数据未做修改");
        }

        // After an update, the name and id hold whoever made the last change, not the original
        // creator.
        template.setUserName(userInfo.getUserName());
        template.setUserId(userInfo.getUserId());
        return templateService.save(template);
    }


    @PostMapping("/updateFile")
    public String updateTemplate(@NotNull(message = "模版ID不能为空！") Long templateId, String type, MultipartFile file) throws  Exception{
        //前端接收文件类型，判断类型在决定存储哪一种文件
        //根据模版id获取模版，判断是否存在
        Template template = templateService.findOne(templateId);
        // Files can only be attached to a template that has already been saved.
        Objects.requireNonNull(template, "请先保存模版信息！");
        //模版文件
        if(Objects.equals(type, "template")){
            //校验文件
            String fileName = file.getOriginalFilename();
            // The suffix runs from the last dot, and a name with no dot is kept whole. So
            // spec.v2.pdf gives .pdf and passes. Spec.PDF gives .PDF and is rejected, because the
            // comparison is exact and case-sensitive, and a name without a dot is rejected too.
            String sufName = fileName.substring(Math.max(fileName.lastIndexOf("."), 0));
            //仅支持pdf文件
            if(!sufName.equals(".pdf")){
                throw new BusinessException("文件类型不支持！");
            }
            //新增模版文件
            templateService.updateTemplate(template, fileName, Base64Utils.encodeToString(file.getBytes()));
        }
        //模版图片
        if(Objects.equals(type, "image")){
            //校验文件
            String fileName = file.getOriginalFilename();
            // The same suffix rule applies here; only lower-case .png, .jpg and .jpeg pass.
            String sufName = fileName.substring(Math.max(fileName.lastIndexOf("."), 0));
            //支持图片格式
            if(!sufName.equals(".png") && !sufName.equals(".jpg") && !sufName.equals(".jpeg")){
                throw new BusinessException("文件类型不支持！");
            }
            //新增模版图片
            return  templateService.updateImage(template, fileName, Base64Utils.encodeToString(file.getBytes()));
        }
        // This line is reached after a template-file upload, or when type is neither template nor
        // image, in which case nothing is stored.
        return "success";
    }

    @PostMapping("/download")
    public  ResponseEntity<byte[]> download(@NotNull(message = "模版ID不能为空！") Long templateId) throws  Exception{
        Template template = templateService.findOne(templateId);
        Objects.requireNonNull(template, "模版信息不存在！");
        // The template holds only the id of its file; the content is loaded separately through
        // FileService.
        Long fileId = template.getTemplateFileId();
        Objects.requireNonNull(fileId, "您未上传模版");
        File file = fileService.findOne(fileId);
        Objects.requireNonNull(file, "未找到该模版文件！");
        String content = file.getFileValue();

        // A null or zero-length stored value is reported as not uploaded rather than returned as
        // an empty body.
        if(Objects.nonNull(content) && !Objects.equals(content.length(), 0)){
            HttpHeaders headers = new HttpHeaders();
            HttpStatus statusCode = HttpStatus.OK;
            //设置文件名称
            headers.setContentDisposition(ContentDisposition.builder("attachment").filename(template.getTemplateName()).build());
            // The attachment is named after the template's name, not the uploaded file's name, and
            // the body is served as generic binary.
            headers.setContentType(MediaType.APPLICATION_OCTET_STREAM);
            // Decoding the Base64 text restores the bytes that were encoded at upload.
            return new ResponseEntity(Base64Utils.decodeFromString(content), headers, statusCode);
        }else {
            throw new BusinessException("您未上传模版！");
        }

    }

    @DeleteMapping("/{templateId}")
    public String delete(@PathVariable("templateId") Long templateId){
        Objects.requireNonNull(templateId, "数据错误");
        // The template is loaded first so an unknown id fails with a message before the service is
        // asked to delete it.
        Template template = templateService.findOne(templateId);
        Objects.requireNonNull(template, "数据错误");
        templateService.deleteTemplate(template);
        return "success";
    }


}

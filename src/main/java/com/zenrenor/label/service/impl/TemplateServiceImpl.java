/*
 * Stores templates and the files they point to. updateTemplate and updateImage each save the
 * content as a new file record first, then store that record's generated id on the template and
 * save the template. deleteTemplate removes the referenced file records and then the template.
 * Each write runs in one transaction, so a failure on the second save also undoes the file save.
 */
package com.zenrenor.label.service.impl;

import com.zenrenor.core.dao.FileDAO;
import com.zenrenor.core.entity.File;
import com.zenrenor.core.service.impl.BaseServiceImpl;
import com.zenrenor.label.dao.TemplateDAO;
import com.zenrenor.label.entity.Template;
import com.zenrenor.label.service.TemplateService;

import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class TemplateServiceImpl extends BaseServiceImpl<Template, Long> implements TemplateService {
    private TemplateDAO templateDAO;
    @Autowired
    private FileDAO fileDAO;

    @Autowired
    public void setTemplateDAO(TemplateDAO templateDAO) {
        this.templateDAO = templateDAO;
        super.setBaseDAO(templateDAO);
    }

    @Override
    public Template findByItemCode(String itemCode) {
        return templateDAO.findByItemCode(itemCode);
    }

    /**
     * File type 0 marks a template file. The comment joins the item code, the name fileTypeMap
     * gives for type 0, and the template name. The template stores only the new file's id, so a
     * previously linked file record stays in the table.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateTemplate(Template template, String templateName, String templateFile) {
        int fileType = 0;
        String comment = template.getItemCode() + "--" + File.FileType.fileTypeMap().get(fileType) + "---" + templateName;
        File file = File.builder().fileName(templateName).fileValue(templateFile).fileType(fileType).comment(comment).build();

        File newFile = fileDAO.save(file);


        template.setTemplateName(templateName);
        template.setTemplateFileId(newFile.getFileId());

        templateDAO.save(template);
    }

    /**
     * Works like updateTemplate but uses file type 1 and sets imageFileId. The template name is
     * left unchanged.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String updateImage(Template template, String imageName, String imageFile) {
        int fileType = 1;
        String comment = template.getItemCode() + "--" + File.FileType.fileTypeMap().get(fileType) + "--" + imageName;
        File file = File.builder().fileName(imageName).fileValue(imageFile).fileType(fileType).comment(comment).build();

        File newFile = fileDAO.save(file);

        template.setImageFileId(newFile.getFileId());

        templateDAO.save(template);
        // Returns the caller's image content unchanged, not anything read back from the saved
        // record.
        return imageFile;
    }

    /**
     * Each file id is checked for null and then looked up, so a missing id or an already removed
     * record is skipped and the template is still deleted.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteTemplate(Template template) {
        Long templateFileId = template.getTemplateFileId();
        if (Objects.nonNull(templateFileId)) {
            File file = fileDAO.findById(templateFileId).orElse(null);
            if (Objects.nonNull(file)) {
                fileDAO.delete(file);
            }
        }
        Long imageFileId = template.getImageFileId();
        if (Objects.nonNull(imageFileId)) {
            File file = fileDAO.findById(imageFileId).orElse(null);
            if (Objects.nonNull(file)) {
                fileDAO.delete(file);
            }
        }
        templateDAO.delete(template);
    }

}

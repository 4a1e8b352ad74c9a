/*
 * File service bean; Spring calls the autowired setter when creating it, handing the File
 * repository to the base class that does all the work.
 */
package com.zenrenor.core.service.impl;

import com.zenrenor.core.dao.FileDAO;
import com.zenrenor.core.entity.File;
import com.zenrenor.core.service.FileService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FileServiceImpl extends BaseServiceImpl<File, Long> implements FileService {

    @Autowired
    public void setFileDAO(FileDAO fileDAO) {
        super.setBaseDAO(fileDAO);
    }
}

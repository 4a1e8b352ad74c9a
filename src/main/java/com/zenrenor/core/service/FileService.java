/*
 * Service contract for File records, offering only the generic find, save and delete operations.
 */
package com.zenrenor.core.service;

import com.zenrenor.core.entity.File;

public interface FileService extends BaseService<File, Long> {
}

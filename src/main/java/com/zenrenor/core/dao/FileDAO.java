/*
 * Spring Data repository for File rows, keyed by the Long fileId.
 */
package com.zenrenor.core.dao;

import com.zenrenor.core.entity.File;

public interface FileDAO extends BaseDAO<File, Long> {
}

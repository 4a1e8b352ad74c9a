/*
 * Label service contract: the generic Long-keyed base operations plus add, update and delete of
 * one label.
 */
package com.zenrenor.label.service;

import com.zenrenor.core.service.BaseService;
import com.zenrenor.label.entity.Label;

public interface LabelService extends BaseService<Label, Long> {
    void addLabel(Label label) throws Exception;

    void updateLabel(Label label) throws Exception;

    void deleteLabel(Label label);
}

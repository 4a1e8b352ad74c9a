/*
 * Checked exception that carries the message text of a refused business operation.
 */
package com.zenrenor.core.config.web;

public class BusinessException extends Exception {
    private static final long serialVersionUID = 2590287436475126153L;

    public BusinessException(String message) {
        super(message);
    }
}

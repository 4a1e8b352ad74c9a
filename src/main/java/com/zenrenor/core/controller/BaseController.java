/*
 * Gives controllers the signed-in user by casting the current Shiro subject's principal to
 * UserInfo.
 */
package com.zenrenor.core.controller;

import com.zenrenor.core.config.shiro.UserInfo;

import org.apache.shiro.SecurityUtils;

public class BaseController {

    protected UserInfo getUserInfo() {
        return (UserInfo) SecurityUtils.getSubject().getPrincipal();
    }
}

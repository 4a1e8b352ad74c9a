/*
 * Stand-in for the sign-in service, which is not part of this project: it accepts only the one
 * user set in application.properties (label.user.*) and hands on a UserInfo as the principal.
 */
package com.zenrenor.stubs;

import com.zenrenor.core.config.shiro.UserInfo;

import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.SimpleAuthenticationInfo;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.realm.AuthenticatingRealm;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class SignInRealm extends AuthenticatingRealm {
    @Value("${label.user.id}")
    private Long userId;
    @Value("${label.user.name}")
    private String userName;
    @Value("${label.user.password}")
    private String password;

    @Override
    protected AuthenticationInfo doGetAuthenticationInfo(AuthenticationToken token) throws AuthenticationException {
        if (!userName.equals(((UsernamePasswordToken) token).getUsername())) {
            return null;
        }
        return new SimpleAuthenticationInfo(new UserInfo(userId, userName), password, getName());
    }
}

package com.zenrenor.core.config.shiro;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * The signed-in user, held as the Shiro principal.
 */
@Data
@AllArgsConstructor
public class UserInfo implements Serializable {

	private static final long serialVersionUID = -1405837062571253311L;

	private Long userId;
	private String userName;
}

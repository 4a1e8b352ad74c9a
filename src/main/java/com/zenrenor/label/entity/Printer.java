/*
 * JPA entity for a printer owned by a user through userId, with a creation time; the tests expect
 * the server to take userId from the signed-in user and to set createTime on create.
 */
package com.zenrenor.label.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Entity(name = "label_printer")
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class Printer implements Serializable {

	private static final long serialVersionUID = -2305541617364218407L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	private Long printerId;
	private String printerName;
	private Long userId;
	private Date createTime;
}

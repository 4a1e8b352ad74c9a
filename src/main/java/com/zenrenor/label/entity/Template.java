/*
 * JPA entity for a label template per item code, linking through templateFileId and imageFileId to
 * the File rows that hold the template document and its image, and storing the owning user's id
 * and name.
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
@Entity(name = "label_template")
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class Template implements Serializable {

	private static final long serialVersionUID = 4158261737049551720L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	private Long templateId;
	/**
	 * The tests expect the service to refuse a second template with the same item code.
	 */
	private String itemCode;
	private String templateName;
	private Long templateFileId;
	private Long imageFileId;
	private Long userId;
	private String userName;
	private Date createTime;
}

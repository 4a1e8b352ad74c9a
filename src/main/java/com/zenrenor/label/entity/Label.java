/*
 * A JPA entity under the entity name label_label holds one label record. Lombok generates
 * accessors, equals and hashCode, the no-argument and all-arguments constructors, and a builder.
 */
package com.zenrenor.label.entity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Entity(name = "label_label")
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class Label implements Serializable {

	private static final long serialVersionUID = -3859616804793868432L;

	/**
	 * The JPA provider assigns this id with the AUTO strategy, so it is null until the entity is
	 * persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	private Long labelId;
	private String itemCode;
	private String cardNumber;
	private Long labelNumber;
	private String batch;
	private String labelPrefix;
	private String codeFrom;
	private String codeTo;
	private Long everyNumber;
	private Integer status;
	private Long createUserId;
	private Long printUserId;
	private Long templateId;

	/**
	 * Named codes 0, 1 and 2; nothing in this class limits the status field to these values.
	 */
	public static class Status {
		public static final int UNPRINT = 0;
		public static final int PRINTING = 1;
		public static final int COMPLETE = 2;
	}
}

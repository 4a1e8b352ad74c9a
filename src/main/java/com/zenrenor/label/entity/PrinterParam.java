/*
 * A JPA entity mapped to the printer_param table holds one set of print settings: a service URL,
 * page width and height as Double, an Integer orientation and a local file path. Lombok @Data
 * supplies the accessors.
 */
package com.zenrenor.label.entity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Data
@Entity(name = "printer_param")
@Table(name = "printer_param")
public class PrinterParam implements Serializable {

	private static final long serialVersionUID = 8800612034448935885L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	private Long paramId;
	private String serviceUrl;
	private Double pageWidth;
	private Double pageHeight;
	private Integer orientation;
	private String localFile;
}

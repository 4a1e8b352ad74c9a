/*
 * JPA entity for a stored file, kept in the database as Base64 text with a name, a numeric type
 * and a comment; Lombok supplies accessors, equals, constructors and a builder.
 */
package com.zenrenor.core.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Entity(name = "core_file")
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class File implements Serializable {

	private static final long serialVersionUID = 6403472510987416215L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	private Long fileId;
	private String fileName;
	/**
	 * The Base64 text of the whole file.
	 */
	@Lob
	private String fileValue;
	/**
	 * Base64 text is about a third larger than the file: every 3 bytes become 4 characters, so a
	 * 300 KB file takes about 400 KB.
	 */
	private Integer fileType;
	private String comment;

	public static class FileType {
		/**
		 * Each call builds a new map from the fileType codes 0 and 1 to their display names, so a
		 * caller may change its copy without touching anyone else's.
		 */
		public static Map<Integer, String> fileTypeMap() {
			Map<Integer, String> map = new HashMap<>();
			map.put(0, "模版文件");
			map.put(1, "模版图片");
			return map;
		}
	}
}

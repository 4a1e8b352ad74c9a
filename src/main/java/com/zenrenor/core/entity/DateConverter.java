package com.zenrenor.core.entity;

import java.sql.Timestamp;
import java.util.Date;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

/**
 * Reads Date columns back as plain java.util.Date, so a loaded entity equals one built from the
 * same values.
 */
@Converter(autoApply = true)
public class DateConverter implements AttributeConverter<Date, Timestamp> {

    @Override
    public Timestamp convertToDatabaseColumn(Date date) {
        return date == null ? null : new Timestamp(date.getTime());
    }

    @Override
    public Date convertToEntityAttribute(Timestamp timestamp) {
        return timestamp == null ? null : new Date(timestamp.getTime());
    }
}

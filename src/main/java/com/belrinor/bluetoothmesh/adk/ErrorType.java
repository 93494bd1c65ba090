/*
 * Carries an error category plus an optional numeric code and message, so callers can compare
 * errors by value. The int and ApiException constructors both fix the category to API_ERROR, and
 * only the ApiException one fills the message. equals, hashCode and toString all read the same
 * three fields, so they stay consistent.
 */
package com.belrinor.bluetoothmesh.adk;

import com.belrinor.bluetoothmesh.adk_low.ApiException;

import java.util.Objects;

public class ErrorType
{
    private final TYPE type;
    private String message;
    /**
     * Boxed Integer so null can mean no code; the TYPE-only constructor leaves it null.
     */
    private Integer errorCode;

    public ErrorType(TYPE type)
    {
        this.type = type;
    }

    public ErrorType(int errorCode)
    {
        this(TYPE.API_ERROR);
        this.errorCode = errorCode;
    }

    public ErrorType(ApiException e)
    {
        this(TYPE.API_ERROR);
        this.message = e.getMessage();
        this.errorCode = e.getErrorCode();
    }

    public TYPE getType()
    {
        return type;
    }

    public Integer getErrorCode()
    {
        return errorCode;
    }

    public String getMessage()
    {
        return message;
    }

    @Override
    public String toString()
    {
        // Null parts are skipped; for example new ErrorType(5) prints "ErrorType:type=API_ERROR,
        // errorCode=5" with no message part.
        String out = "ErrorType:type=" + type;
        if (errorCode != null) out += ", errorCode=" + errorCode;
        if (message != null) out += ", message='" + message + "'";
        return out;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ErrorType errorType = (ErrorType) o;
        // Objects.equals treats two null codes, or two null messages, as equal.
        return type == errorType.type && Objects.equals(errorCode, errorType.errorCode) && Objects.equals(message, errorType.message);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(type, errorCode, message);
    }

    public enum TYPE
    {
        TIMEOUT,
        UNKNOWN,
        API_ERROR,
        OPERATION_ALREADY_PENDING,
        TASK_CANCELED,
        CANNOT_MATCH_DEVICE_WITH_NODE,
        COULD_NOT_SUBSCRIBE_TO_CHARACTERISTIC,
        COULD_NOT_UNSUBSCRIBE_FROM_CHARACTERISTIC,
        COULD_NOT_READ_SERVICE_DATA,
        NODE_ALREADY_PROVISIONED,
        COULD_NOT_REFRESH_GATT_SERVICES,
        NODE_EXIST_IN_DATABASE,
        COULD_NOT_PROVISION,
        COULD_NOT_CONNECT_TO_DEVICE,
        DISCONNECTED_FROM_DEVICE,
        PROVISIONING_ALREADY_PENDING,
        MAX_CONNECTIONS_ACTIVE,
        COULD_NOT_OPEN_PROXY_CONNECTION,
        COULD_NOT_CLOSE_PROXY_CONNECTION,
        COULD_NOT_REFRESH_BLUETOOTH_DEVICE,
        PROXY_CONNECTION_NOT_ESTABLISHED,
        CANNOT_SAVE_TO_DATABASE,
    }
}

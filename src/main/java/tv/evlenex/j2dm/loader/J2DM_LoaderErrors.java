package tv.evlenex.j2dm.loader;

/**
 * List of Errors according to the different tasks of loading or error that a J2DM_ItemLoader takes during his life time.<br>
 * Also, this class contains the set of errors when there is some conflict on the connection manager.
 */
public class J2DM_LoaderErrors {

    /**
     * The connection could not be opened.
     */
    public static final String OPEN_CONNECTION_ERROR = "Can not open connection";
    /**
     * Error message from the HTTP response.
     */
    public static final String RESPONSE_ERROR = "Error Response";
    /**
     * No definite error.
     */
    public static final String UNKNOW_ERROR = "Unknow Response";
    /**
     * Connection Manager.
     */
    public static final String CONNECTION_MANAGER = "Connection Manager";
}

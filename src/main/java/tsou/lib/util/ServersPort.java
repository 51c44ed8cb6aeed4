/*
 * Builds each request URL by joining SERVER with a path and the query values exactly as given;
 * e.g. cid 12 gives SERVER + Channel_List?cid=12.
 */
package tsou.lib.util;

/** The content server's request URLs. */
public class ServersPort {

    /** Address of the content server: the stand-in in stubs/server listens here, on this machine. */
    public static String SERVER = "http://127.0.0.1:18686/";

    private static final ServersPort INSTANCE = new ServersPort();

    public static ServersPort getInstance() {
        return INSTANCE;
    }

    public String Channel_List(String cid) {
        return SERVER + "Channel_List?cid=" + cid;
    }

    public String AD_List(String cid, int size) {
        return SERVER + "AD_List?cid=" + cid + "&size=" + size;
    }

    public String News_List(String cid) {
        return SERVER + "News_List?cid=" + cid;
    }

    /** A picture the data names by file name. */
    public String Image(String name) {
        return SERVER + "upload/" + name;
    }
}

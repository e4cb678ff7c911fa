// Backend stand-in for the app's servers (a small in-memory replacement, not the real service).
package stubserver;

/**
 * A member (user). Field names are the JSON names the app's beans read.
 * Fields marked {@link State.Hidden} are read from seed.json but never sent to the app.
 */
public final class Member {
    public int ID;
    public String OID;          // GUID-like
    public String Tel;
    @State.Hidden public String LoginPwd;
    public String NiName;
    public String HeadIcon;     // relative image path, e.g. "head/1.png" (served under /PluginView/Qt/phone/1/)
    public String Note;         // signature
    public String ReferrCode;   // own invite code, 6 chars
    public int ReferrID;        // the referrer's ID, 0 = none
    public int Grade;
    public String Grade2Name;
    public int Grade3;          // 0/1 (paid membership)
    public int Role;
    public String RoleName;
    public boolean IsRZ;        // verified
    public double HD, SDHD, HYD, ZS;
}

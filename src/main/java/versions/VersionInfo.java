package versions;

/** Versions of companion modules sent with device params; each stays null unless a module sets it. */
public final class VersionInfo {
    public static String aVer, gVer, pVer, sVer, cVer, nVer, mVer, uVer, vVer, zVer, lVer, tVer, rVer;
}

// Stand-in for a HiAnalytics SDK base class under its obfuscated name (no file holds it): the base
// that app.identity.SecureStringBase extends; it adds nothing that the slice calls through it.
package com.huawei.hianalytics.mn.no.no;

public abstract class OooO00o {
}

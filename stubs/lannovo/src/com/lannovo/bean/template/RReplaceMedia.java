// Stand-in for the closed picture-editing SDK (lannovo): only the members the app calls.
package com.lannovo.bean.template;

/** One media slot of a template to be replaced. */
public class RReplaceMedia {
}

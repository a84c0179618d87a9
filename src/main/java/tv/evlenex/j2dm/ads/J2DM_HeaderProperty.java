/*
 * Holds one header name and its value; both are set only in the constructor and read through
 * getters.
 */
package tv.evlenex.j2dm.ads;

public class J2DM_HeaderProperty {
	private String _header;
	private String _value;
	
	public J2DM_HeaderProperty(String header,String value){
		_header = header;
		_value = value;
	}
	
	public String getHeader(){
		return _header;
	}
	
	public String getValue(){
		return _value;
	}
}

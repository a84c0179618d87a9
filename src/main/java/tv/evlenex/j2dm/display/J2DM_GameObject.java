/*
 * Subclass of J2DM_Display with no behaviour of its own; both constructors forward to it.
 */
package tv.evlenex.j2dm.display;

public class J2DM_GameObject extends J2DM_Display
{
    public J2DM_GameObject(String name){
        super(name);
    }

    public J2DM_GameObject(){
        super();
    }
}

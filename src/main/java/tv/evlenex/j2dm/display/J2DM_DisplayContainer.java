/*
 * Keeps an ordered list of display children, positions them relative to this object and forwards
 * masks, drawing and destruction to them. Children are added by addChild or addChildAt, which
 * refuse null or already parented elements, mark them parented and push this container's combined
 * offset into each child's global coordinates. Every later change to this container's position or
 * mask is pushed down again through the private refresh loops, and nested containers repeat the
 * push to their own children through their overridden setters. The child list is created in init,
 * so init must have run before any other method touches it.
 */
package tv.evlenex.j2dm.display;

import java.util.Vector;

import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;
import tv.evlenex.j2dm.utils.J2DM_Rect;

public  class J2DM_DisplayContainer extends J2DM_GameObject
{
    //Variables
    protected Vector _elements;
    
    public J2DM_DisplayContainer(String name){
        super(name);
    }

    public J2DM_DisplayContainer(){
        super();
    }

    /**
     * Counts leaf elements across the whole subtree: a nested container adds its own count instead
     * of 1, so an empty nested container adds 0. Example: one leaf plus a container holding two
     * leaves gives 3.
     */
    public int getChildCount(){
        int cantChilds=0;
        int loopChilds=_elements.size();
        for(int i=0;i<loopChilds;++i){
            Object element= _elements.elementAt(i);
            if(element instanceof J2DM_DisplayContainer){
                cantChilds+=( (J2DM_DisplayContainer) element ).getChildCount();
            }else{
                ++cantChilds;
            }

        }
        return cantChilds;
    }
    //Init
    protected void init(String name)
     {
        super.init(name);
        //----------
        _elements = new Vector();
    }

    // Set&get
    public void setX(int x)
    {
        super.setX(x);
        refreshXChildrens();
    }
    public void setY(int y)
    {
        super.setY(y);
        refreshYChildrens();
    }
    public void setXGlobal(int xGlobal)
    {
        super.setXGlobal(xGlobal);
        refreshXChildrens();
    }
    public void setYGlobal(int yGlobal)
    {
        super.setYGlobal(yGlobal);
        refreshYChildrens();
    }
    public void setMask(J2DM_Rect rect)
    {
        super.setMask(rect);
        refreshMaskChildrens();
    }
    public void setMaskGlobal(J2DM_Rect rect)
    {
        super.setMaskGlobal(rect);
        refreshMaskGlobalChildrens();
    }

    //Methods
    public boolean addChild(J2DM_Display element)
     {
        if (element == null)
         {
            J2DM_Console.getInstance().addLog("J2DM_DisplayContainer::addChild",
                    "The element to be added can not be null",
                    J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
            return false;
        }

        if (element.getHasParent())
         {
            J2DM_Console.getInstance().addLog("J2DM_DisplayContainer::addChild",
                    "The element is attached to another DisplayContainer",
                    J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
            return false;
        }
        _elements.addElement(element);
        element.setHasParent(true);
        // A child's global offset is this container's local plus global offset, so a container at
        // x 10 with global x 5 places its children at global x 15.
        element.setXGlobal(_x + _xGlobal);
        element.setYGlobal(_y + _yGlobal);
        //--------------
        if (_maskLocal != null)
        {
            // A local mask takes precedence: children get it as their global mask, and this
            // container's global mask is passed on only when there is no local one. With neither,
            // the child's mask is left as it is.
            refreshMaskChildrens();
        }
        else if (_maskGlobal != null)
        {
            refreshMaskGlobalChildrens();
        }
        return true;
    }

    public boolean addChildAt(J2DM_Display element, int index)
     {
        if (element == null)
         {
            J2DM_Console.getInstance().addLog("J2DM_DisplayContainer::addChild",
                    "The element to be added can not be null",
                    J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
            return false;
        }

        if (element.getHasParent())
         {
            J2DM_Console.getInstance().addLog("J2DM_DisplayContainer::addChild",
                    "The element is attached to another DisplayContainer",
                    J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
            return false;
        }

        // The index may equal the current size, which appends; anything outside 0..size is logged
        // and rejected without changing the element.
        if (index >= 0 && index <= _elements.size())
        {
            _elements.insertElementAt(element, index);
            element.setHasParent(true);
            element.setXGlobal(_x + _xGlobal);
            element.setYGlobal(_y + _yGlobal);
            //-------------
            if (_maskLocal != null)
            {
                refreshMaskChildrens();
            }
            else if (_maskGlobal != null)
            {
                refreshMaskGlobalChildrens();
            }
            return true;
        }
        J2DM_Console.getInstance().addLog("J2DM_DisplayContainer::addChild",
                "Invalid Index, index:" + index,
                J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
        return false;
    }

    public boolean removeChild(J2DM_Display element){

        if (element == null){
            J2DM_Console.getInstance().addLog("J2DM_DisplayContainer::removeChild",
                    "The element to be removed can not be null",
                    J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
            return false;
        }

        if (_elements.contains(element)){
            _elements.removeElement(element);
            // Clearing the parent flag lets addChild accept the element again.
            element.setHasParent(false);
            return true;
        }else{
            J2DM_Console.getInstance().addLog("J2DM_DisplayContainer::removeChild",
                    "The element isn't in the container",
                    J2DM_ConsoleMessageTypes.WARNING);
            return false;
        }
    }

    public  J2DM_Display getChildAt(int ind){
        // Out-of-range indexes return null after logging, so callers must check the result.
        if (ind<0 || ind >= _elements.size()){
            J2DM_Console.getInstance().addLog("J2DM_DisplayContainer::getChild",
                    "invalid ind, ind=" + ind,
                    J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
            return null;
        }
        return (J2DM_Display)_elements.elementAt(ind);
    }

    public  J2DM_Display getChildByName(String name){
        int cant=_elements.size();
        String actualName;
        for(int i=0;i<cant;++i){
             actualName =((J2DM_Display)_elements.elementAt(i)).getName();
            // The == test matches when both names are null or are the same reference; otherwise
            // equals compares the text. Only direct children are searched, and the first match is
            // returned.
            if(actualName==name || (actualName!=null && actualName.equals(name))){
                return (J2DM_Display)_elements.elementAt(i);
            }
        }

        return null;
    }

    /*
        Return true if the object is in the DisplayContainer
     */
    public boolean contains(J2DM_Display element){
        return _elements.contains(element);
    }
    /*
        Draw the GameObject and he's Childrens
     */
    public void draw(J2DM_Graphics g){
        int cant=_elements.size();
        J2DM_Display element;
        for(int i=0;i<cant;++i){
            element=(J2DM_Display)_elements.elementAt(i);
            //Preguntar si el objeto es visible
            if(element.getVisible()){
                element.draw(g);
            }
        }
    }
    
    public void destroy(){
        // Destroys this object, then every child in order, then empties the list so the destroyed
        // children are no longer reachable from here.
        super.destroy();
        //-----------------
        int cant = _elements.size();
        for (int i = 0; i < cant; ++i)
        {
            ( (J2DM_Display) _elements.elementAt(i)).destroy();

        }
        _elements.removeAllElements();
    }

    // Private functions
    private void refreshXChildrens()
    {
        // Runs for every direct child on each change of x or global x; nested containers forward
        // it further through their setXGlobal override.
        int cant = _elements.size();
        for (int i = 0; i < cant; ++i)
        {
            ((J2DM_Display) _elements.elementAt(i)).setXGlobal(_x + _xGlobal);
        }
    }

    private void refreshYChildrens()
    {
        int cant = _elements.size();
        for (int i = 0; i < cant; ++i)
        {
            ((J2DM_Display) _elements.elementAt(i)).setYGlobal(_y + _yGlobal);
        }
    }

    private void refreshMaskChildrens()
    {
        int cant = _elements.size();
        for (int i = 0; i < cant; ++i)
        {
            ((J2DM_Display) _elements.elementAt(i)).setMaskGlobal(_maskLocal);
        }
    }

    private void refreshMaskGlobalChildrens()
    {
        int cant = _elements.size();
        for (int i = 0; i < cant; ++i)
        {
            ((J2DM_Display) _elements.elementAt(i)).setMaskGlobal(_maskGlobal);
        }
    }
}

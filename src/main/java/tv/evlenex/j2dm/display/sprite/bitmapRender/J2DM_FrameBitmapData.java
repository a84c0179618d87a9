package tv.evlenex.j2dm.display.sprite.bitmapRender;

import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.utils.J2DM_Point;
import tv.evlenex.j2dm.utils.J2DM_Rect;

public class J2DM_FrameBitmapData
{
    private J2DM_Image _image;
    private J2DM_Rect _rect;
    private J2DM_Point _point;
    
    public J2DM_FrameBitmapData(J2DM_Image image,J2DM_Rect rect, J2DM_Point point)
    {
        _image = image;
        _rect = rect;
        _point = point;
    }
    // @return Returns the _point.
    public J2DM_Point getPoint()
    {
        return _point;
    }
    
    // @param point The _point to set.
    public void setPoint(J2DM_Point point)
    {
        _point = point;
    }
    // @return Returns the _rect.
    public J2DM_Rect getRect()
    {
        return _rect;
    }
    
    // @param rect The _rect to set.
    public void setRect(J2DM_Rect rect)
    {
        _rect = rect;
    }
    
    // @return Returns the _image.
    public J2DM_Image getImage()
    {
        return _image;
    }
    
    // @param image The _image to set.
    public void setImage(J2DM_Image image)
    {
        _image = image;
    }
    
    public void destroy(){
    	_image=null;
    	_rect=null;
    	_point=null;
    }
}

/*
 * Builds a sprite from either a supplied animation or a single image wrapped in an unnamed
 * J2DM_SpriteAnimation with an anchor point. Every constructor sets the inherited current
 * animation and resets the inherited frame index to 0. A name is passed to J2DM_AbstractSprite
 * only when one is given.
 */
package tv.evlenex.j2dm.display;

import tv.evlenex.j2dm.display.sprite.bitmapRender.J2DM_SpriteAnimation;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.utils.J2DM_Point;

/**
 * Sprite is an appearance of an image that has small animace.
 * @see su class parent J2DM_AbstractSprite
 */
public class J2DM_Sprite extends J2DM_AbstractSprite
{
    //Constructor
    public J2DM_Sprite(String name, J2DM_SpriteAnimation currentAnimation)
    {
        super(name);
        //----------
        _currentAnimation = currentAnimation;
        _currentFrame = 0;
    }
    public J2DM_Sprite(J2DM_SpriteAnimation currentAnimation)
    {
        // Without a name, the superclass's no-argument constructor runs implicitly before these
        // assignments.
        _currentAnimation = currentAnimation;
        _currentFrame = 0;
    }

    public J2DM_Sprite(J2DM_Image image, int anchorX, int anchorY)
    {
        // The image becomes a one-image animation with an empty name, anchored at the given
        // integer coordinates.
        _currentAnimation = new J2DM_SpriteAnimation("", image, anchorX, anchorY);//Cambiar esto
        _currentFrame = 0;
    }

    public J2DM_Sprite(J2DM_Image image, int anchorX, int anchorY, String name)
    {
        super(name);
        //----------Cambiar esto
        _currentAnimation = new J2DM_SpriteAnimation("", image, anchorX, anchorY);
        _currentFrame = 0;
    }


    public J2DM_Sprite(J2DM_Image image, J2DM_Point point)
    {
        _currentAnimation = new J2DM_SpriteAnimation("", image,point);//Cambiar esto
        _currentFrame = 0;
    }

    public J2DM_Sprite(J2DM_Image image, J2DM_Point point, String name)
    {
        super(name);
        //----------Cambiar esto
        _currentAnimation = new J2DM_SpriteAnimation("", image, point);
        _currentFrame = 0;
    }
    
    public J2DM_Sprite(J2DM_Image image)
    {
        // With no anchor given, the image is anchored at the origin point (0,0).
        _currentAnimation = new J2DM_SpriteAnimation("", image, new J2DM_Point(0.0F,0.0F));//Cambiar esto
        _currentFrame = 0;
    }
}

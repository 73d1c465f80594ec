/*
 * Holds a picture URL and an x/y position as a JCE struct with three optional fields tagged 0, 1
 * and 2. readFrom and writeTo must give each field the same tag. display, displaySimple and equals
 * walk the same three fields, so a new field has to be added to each of them.
 */
package FileCloud;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class WaterMark extends JceStruct implements Cloneable
{
	@SuppressWarnings("unused")
	public String pic_url;
	@SuppressWarnings("unused")
	public long pos_x;
	@SuppressWarnings("unused")
	public long pos_y;
	
    public WaterMark()
    {
        pic_url = "";
        pos_x = 0L;
        pos_y = 0L;
    }

    /**
     * Fields first get the same defaults as the no-argument constructor and are then overwritten
     * by the arguments, so a null pic_url stays null.
     */
    public WaterMark(String pic_url, long pos_x, long pos_y)
    {
        this.pic_url = "";
        this.pos_x = 0L;
        this.pos_y = 0L;
        this.pic_url = pic_url;
        this.pos_x = pos_x;
        this.pos_y = pos_y;
    }

    public String className()
    {
        return "FileCloud.WaterMark";
    }
    
    /**
     * The class implements Cloneable, so super.clone() is not expected to throw; if it did, the
     * assertion fires when assertions are enabled and null is returned otherwise.
     */
    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false;
        }
        return obj;
    }
    
    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(pic_url, "pic_url");
        jcedisplayer.display(pos_x, "pos_x");
        jcedisplayer.display(pos_y, "pos_y");
    }

    /**
     * Every field but the last passes true as the second argument, so a new trailing field takes
     * false and pos_y must switch to true.
     */
    public void displaySimple(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.displaySimple(pic_url, true);
        jcedisplayer.displaySimple(pos_x, true);
        jcedisplayer.displaySimple(pos_y, false);
    }
    
    public boolean equals(Object obj)
    {
        if(obj == null || !(obj instanceof WaterMark))
        {
            return false;
        } else
        {
            WaterMark WaterMarkReq = (WaterMark)obj;
            return JceUtil.equals(pic_url, WaterMarkReq.pic_url) && JceUtil.equals(pos_x, WaterMarkReq.pos_x) && JceUtil.equals(pos_y, WaterMarkReq.pos_y);
        }
    }
    
    public String fullClassName()
    {
        return "FileCloud.WaterMark";
    }
    
	public String getPic_url()
	{

		return this.pic_url;
	}
	
	public long getPos_x()
	{
		return this.pos_x;
	}
	
	public long getPos_y()
	{
		return this.pos_y;
	}
    
    /**
     * Prints a stack trace on each call and returns 0 for every instance, so objects that are
     * equal also share a hash code.
     */
    public int hashCode()
    {		
        
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }
     
    public void readFrom(JceInputStream jceinputstream)
    {
        pic_url = jceinputstream.readString(0, false);
        // The current value is passed as the default, so a stream without tag 1 or 2 leaves pos_x
        // or pos_y unchanged.
        pos_x = jceinputstream.read(pos_x, 1, false);
        pos_y = jceinputstream.read(pos_y, 2, false);
    }
    
	public void setPic_url(String pic_URL_)
	{
		this.pic_url = pic_URL_;
	}
	
	public void setPos_x(long value)
	{
		this.pos_x = value;
	}
	
	public void setPos_y(long value)
	{
		this.pos_y = value;
	}     

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // A null pic_url writes no tag 0, while both positions are written on every call.
        if(pic_url != null)
        {
            jceoutputstream.write(pic_url, 0);
        }
        jceoutputstream.write(pos_x, 1);
        jceoutputstream.write(pos_y, 2);
    }
}

package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFFileManager;
import com.zenmeren.mdf.MDFTableKey;

import java.io.File;

/**
 * Template class.
 */
public abstract class BaseHelpImage extends BaseTableObject
{
    private BaseHelpImageTable thisTable;

    /**
     * Typed to HelpImage rather than the abstract base, so only the concrete subclass is restored
     * from a Parcel.
     */
    public static final Parcelable.Creator<HelpImage> CREATOR = new Parcelable.Creator<HelpImage>()
		    {
				    @Override
				    public HelpImage createFromParcel( final Parcel source)
				    {
						    // Rebuilds through the no-argument constructor, which attaches the
						    // current table, before the parcel is read into it.
						    final HelpImage object = new HelpImage();
						    object.readFromParcel( source);
						    return object;
				    }
				    @Override
				    public HelpImage[] newArray( final int size)
						        {
								        return new HelpImage[size];
						            }
				        };
	public BaseHelpImage()
    {
        // HelpImageTable.getCurrent() must be ready at construction time, since every instance is
        // bound to it here.
        super( HelpImageTable.getCurrent());
        // Caches the table as its typed subclass so the accessors can reach the column fields. The
        // cast throws ClassCastException if the table passed to the superclass is not a
        // BaseHelpImageTable.
        thisTable = (BaseHelpImageTable)this.table;
    }

    /**
     * Oid
     *
     * @return oid
     */
    public Long getOid()
    {
        // The oid is stored wrapped in an MDFTableKey, not as a bare Long. An unset oid yields
        // null instead of failing on the unwrap.
        MDFTableKey key = (MDFTableKey)valuesByColumn.get( thisTable.columnOid);
        if( key == null)
            return null;
        return (Long)key.getValue();
    }

    	    /**
	     * Get valor oid como MDFTableKey
	     *
	     * @return
	     */
    	    public MDFTableKey getOidAsMDFTableKey()
				    {
						            return (MDFTableKey)valuesByColumn.get( thisTable.columnOid);
						        }

		    /**
     * Set valor oid
     *
     * @param value oid
     */
    public void setOid( final Long value)
    {
        // Wraps the Long in a key bound to this table; passing null stores null rather than a key
        // around null.
        valuesByColumn.put( thisTable.columnOid, ( value == null)? null:(new MDFTableKey( value, thisTable)));
    }

    	    /**
	     * Set valor oid como MDFTableKey
	     *
	     * @param value
	     */
    	    public void setOidWithMDFTableKey( final MDFTableKey value)
				    {
						            // Stores the key as given, with no check that it belongs to
						            // this table, unlike setOid.
						            valuesByColumn.put( thisTable.columnOid, value);
						        }

		    /**
     * Imagen
     *
     * @return url imagen de la ayuda
     */
    public String getImage()
    {
        // Returns the stored URL string only; getImageLocalFile also takes the local path into
        // account.
        return (String)valuesByColumn.get( thisTable.columnImage);
    }

    /**
     * Fichero local de la imagen
     *
     * @return fichero
     */
    public File getImageLocalFile()
    {
        // A local path, when set, takes precedence over the image URL. The URL is turned into a
        // file through MDFFileManager only as a fallback.
        if( getImageLocalPath() != null)
            return new File( getImageLocalPath());
        // Entonces usamos la url
        if( getImage() != null)
            return MDFFileManager.getInstance().getFileForMDFUrl( getImage());

        // Reached only when both the local path and the URL are null.
        return null;
    }

    /**
     * Imagen local (no sincronizada)
     *
     * @param value nombre fichero imagen ayuda
     */
    public void setImageLocalPath( final String value)
    {
        valuesByColumn.put( thisTable.columnImageLocalPath, value);
    }

    /**
     * Imagen local (no sincronizada)
     *
     * @return nombre fichero imagen ayuda
     */
    public String getImageLocalPath()
    {
        return (String)valuesByColumn.get( thisTable.columnImageLocalPath);
    }

    /**
     * Set Imagen.
     *
     * @param value url imagen de la ayuda
     */
    public void setImage( final String value)
    {
        valuesByColumn.put( thisTable.columnImage, value);
    }

    /**
     * Orden
     *
     * @return orden
     */
    public Integer getSortOrder()
    {
        return (Integer)valuesByColumn.get( thisTable.columnSortOrder);
    }

    /**
     * Set Orden.
     *
     * @param value orden
     */
    public void setSortOrder( final Integer value)
    {
        valuesByColumn.put( thisTable.columnSortOrder, value);
    }

    /**
     * Visible
     *
     * @return visible
     */
    public Boolean getActive()
    {
        return (Boolean)valuesByColumn.get( thisTable.columnActive);
    }

    /**
     * Set Visible.
     *
     * @param value visible
     */
    public void setActive( final Boolean value)
    {
        valuesByColumn.put( thisTable.columnActive, value);
    }

    /**
     * Estado registro
     *
     * @return estado registro
     */
    public String getStatus()
    {
        return (String)valuesByColumn.get( thisTable.columnStatus);
    }

    /**
     * Set Estado registro.
     *
     * @param value estado registro
     */
    public void setStatus( final String value)
    {
        valuesByColumn.put( thisTable.columnStatus, value);
    }

    /**
     * Usuario alta
     *
     * @return usuario alta
     */
    public Long getUseralta()
    {
        return (Long)valuesByColumn.get( thisTable.columnUseralta);
    }

    /**
     * Set Usuario alta.
     *
     * @param value usuario alta
     */
    public void setUseralta( final Long value)
    {
        valuesByColumn.put( thisTable.columnUseralta, value);
    }

    /**
     * Usuario modificación
     *
     * @return usuario modificación
     */
    public Long getUsermod()
    {
        return (Long)valuesByColumn.get( thisTable.columnUsermod);
    }

    /**
     * Set Usuario modificación.
     *
     * @param value usuario modificación
     */
    public void setUsermod( final Long value)
    {
        valuesByColumn.put( thisTable.columnUsermod, value);
    }

    /**
     * Usuario baja
     *
     * @return usuario baja
     */
    public Long getUserbaja()
    {
        return (Long)valuesByColumn.get( thisTable.columnUserbaja);
    }

    /**
     * Set Usuario baja.
     *
     * @param value usuario baja
     */
    public void setUserbaja( final Long value)
    {
        valuesByColumn.put( thisTable.columnUserbaja, value);
    }

    /**
     * Fecha alta
     *
     * @return fecha alta
     */
    public Long getFechaalta()
    {
        return (Long)valuesByColumn.get( thisTable.columnFechaalta);
    }

    /**
     * Set Fecha alta.
     *
     * @param value fecha alta
     */
    public void setFechaalta( final Long value)
    {
        valuesByColumn.put( thisTable.columnFechaalta, value);
    }

    /**
     * Fecha modificación
     *
     * @return fecha modificación
     */
    public Long getFechamod()
    {
        return (Long)valuesByColumn.get( thisTable.columnFechamod);
    }

    /**
     * Set Fecha modificación.
     *
     * @param value fecha modificación
     */
    public void setFechamod( final Long value)
    {
        valuesByColumn.put( thisTable.columnFechamod, value);
    }

    /**
     * Fecha baja
     *
     * @return fecha baja
     */
    public Long getFechabaja()
    {
        return (Long)valuesByColumn.get( thisTable.columnFechabaja);
    }

    /**
     * Set Fecha baja.
     *
     * @param value fecha baja
     */
    public void setFechabaja( final Long value)
    {
        valuesByColumn.put( thisTable.columnFechabaja, value);
    }

    /**
     * Versión registro
     *
     * @return versión registro
     */
    public Integer getSinVersion()
    {
        return (Integer)valuesByColumn.get( thisTable.columnSinVersion);
    }

    /**
     * Set Versión registro.
     *
     * @param value versión registro
     */
    public void setSinVersion( final Integer value)
    {
        valuesByColumn.put( thisTable.columnSinVersion, value);
    }
    
}

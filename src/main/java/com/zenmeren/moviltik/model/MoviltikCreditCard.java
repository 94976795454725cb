/*
 * Credit card extending the base CreditCard with a local id, a default flag and a stored card
 * hash. Equality and hashing use only the id, so cards with equal ids match whatever their other
 * fields. The hash getter prefers the base class value and falls back to the stored one.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.copayland.model.CreditCard;

import java9.util.Optional;

/**
 * Credit Card object
 */
public class MoviltikCreditCard extends CreditCard {
    private long mId;
    private boolean mIsDefault = false;
    private String mCardHash;


    public MoviltikCreditCard( long id, String cardHolder, String cardPan, String cardHash ) {
        // Only holder and pan are known, so expiry month, year and CVV2 go to the base as empty
        // strings.
        super( cardHolder, cardPan, "", "", "" );
        this.mCardHash = cardHash;
        mId = id;
    }

    public MoviltikCreditCard( CreditCard creditCard ) {
        // Copies holder, pan, expiry and CVV2 only. The id stays 0, the default flag false and the
        // stored hash null.
        super( creditCard.getCardHolder(), creditCard.getCardPan(), creditCard.getCardExpireMonth(),
                creditCard.getCardExpireYear(), creditCard.getCardCVV2() );
    }

    public MoviltikCreditCard( String cardHolder, String cardPan, String cardExpireMonth, String cardExpireYear, String cardCVV2 ) {
        super( cardHolder, cardPan, cardExpireMonth, cardExpireYear, cardCVV2 );
    }

    @Override
    public String getCardHash() {
        // When the base hash is null, mCardHash is returned instead, and that may also be null.
        return Optional.ofNullable( super.getCardHash() ).orElse( mCardHash );
    }

    public MoviltikCreditCard( long id, String cardHolder, String cardPan, String cardHash, boolean isDefault ) {
        this( id, cardHolder, cardPan, cardHash );
        mIsDefault = isDefault;
    }

    public long getId() {
        return mId;
    }

    public void setId( long id ) {
        mId = id;
    }

    @Override
    public boolean equals( Object o ) {
        if( this == o )
            return true;
        // getClass is used rather than instanceof, so an instance of a subclass never equals a
        // MoviltikCreditCard.
        if( o == null || getClass() != o.getClass() )
            return false;

        MoviltikCreditCard that = (MoviltikCreditCard) o;

        return mId == that.mId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves, as Long.hashCode
        // does. Id 5 gives 5, which stays consistent with equals comparing ids.
        return (int) ( mId ^ ( mId >>> 32 ) );
    }

    public boolean isDefault() {
        return mIsDefault;
    }

    public void setDefault( boolean isDefault ) {
        mIsDefault = isDefault;
    }
}

import javax.microedition.lcdui.Graphics;

/**
    Pide el número que acaba de presenciar.
*/
class LienzoPedirNumero
    extends Lienzo
{
    /**
        Número contestado por el usuario.
    */
    private StringBuffer Numero;
    /**
        Número contestado por el usuario.
        Devuelve una copia del actual para que nadie pueda
        cambiar la respuesta del usuario.
        @return Número contestado por el usuario. Un string.
    */
    public String getNumero()
    {
        // The copy stops later edits to the buffer from changing the returned answer.
        return new String(Numero);
    }
    /**
        Forma una cadena vacía para un nuevo número a teclear.
    */
    public void borraNumero()
    {
        // Must be called before the first paint or key press, since Numero starts as null.
        Numero= new StringBuffer();
    }
    /**
        Pinta los gráficos en la pantalla
        @param G Pincel con el que se pinta la pantalla
    */
    public void paint(Graphics G)
    {
        int Centro;

        // Width of the typed text, used to centre it horizontally.
        Centro= FuenteGrande.stringWidth(Numero.toString());

        super.paint(G);
        G.setFont(FuenteMediana);
        G.drawString("Escribe el n\u00famero",Margen,
            2*(Avance), 0);
        G.drawString("que acabas de ver",Margen,
            3*(Avance), 0);
        G.drawString("(usa * para borrar)",Margen,
            4*(Avance), 0);
        G.setFont(FuenteGrande);
        G.drawString(Numero.toString(), (Anchura-Centro)/2,
            Altura-2*(Avance), 0);
    }
    /**
        Captura la tecla con la que el usuario borra o
        completa el número.
        @param Tecla Tecla con un número de 0 a 9 ó *
    */
    public void keyPressed(int Tecla)
    {
        switch(Tecla)
        {
        case '*':
            // Pressing * on an empty answer does nothing.
            if(Numero.length()>0)
                Numero.deleteCharAt(Numero.length()-1);
            break;
        // Leading zeros are kept, because the answer is compared as text.
        case '0': Numero.append('0');break;
        case '1': Numero.append('1');break;
        case '2': Numero.append('2');break;
        case '3': Numero.append('3');break;
        case '4': Numero.append('4');break;
        case '5': Numero.append('5');break;
        case '6': Numero.append('6');break;
        case '7': Numero.append('7');break;
        case '8': Numero.append('8');break;
        case '9': Numero.append('9');break;
        }
        // Keys other than digits and * only trigger a repaint.
        repaint();
        serviceRepaints();
    }
}
